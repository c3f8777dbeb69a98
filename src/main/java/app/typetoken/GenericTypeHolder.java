/*
 * Captures a generic type, either from the type argument of an anonymous direct subclass or from a
 * Type passed in, and canonicalizes it with Gson's internal type helpers. The raw class and hash
 * are derived once at construction. Equality compares canonical types, so equal types give equal
 * holders with equal hashes.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class GenericTypeHolder<T>
{
	public final Class<? super T> rawClass;
	public final Type rawType;
	public final int hash;
	
	public GenericTypeHolder()
	{
		// For new GenericTypeHolder<List<String>>() {} this is a ParameterizedType whose raw type
		// is GenericTypeHolder and whose argument is List<String>, which gives rawClass List.
		Type superclass = this.getClass().getGenericSuperclass();
		if (superclass instanceof ParameterizedType)
		{
			ParameterizedType type = (ParameterizedType) superclass;
			if (type.getRawType() == GenericTypeHolder.class)
			{
				rawType = com.google.gson.internal.$Gson$Types.canonicalize(
				type.getActualTypeArguments()[0]);
				rawClass = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(rawType);
				hash = rawType.hashCode();
				return;
			}
		}
		else if (((Object) superclass) == GenericTypeHolder.class)
		{
			throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; " + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
		}
		// This is reached whenever the direct superclass is not this class, parameterized or not.
		throw new IllegalStateException("Must only create direct subclasses of TypeToken");
	}
	
	public GenericTypeHolder(Type type)
	{
		Objects.requireNonNull(type);
		rawType = com.google.gson.internal.$Gson$Types.canonicalize((Type) type);
		rawClass = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(rawType);
		hash = rawType.hashCode();
	}
	
	@Override
	public final boolean equals(Object o)
	{
		return o instanceof GenericTypeHolder && com.google.gson.internal.$Gson$Types.equals(rawType, ((GenericTypeHolder<?>) o).rawType);
	}
	
	@Override
	public final int hashCode()
	{
		return hash;
	}
	
	@Override
	public final String toString()
	{
		return com.google.gson.internal.$Gson$Types.typeToString(rawType);
	}
}
