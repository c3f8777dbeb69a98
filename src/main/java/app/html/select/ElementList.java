/*
 * An ArrayList of elements whose clone copies the elements themselves and whose text form is each
 * element's outer HTML, one per line.
 */
package app.html.select;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class ElementList extends ArrayList<Element> {
    public ElementList() {
    }

    @Override // java.util.ArrayList
    public final Object clone() {
        ElementList elementList = new ElementList(size());
        Iterator<Element> it = iterator();
        while (it.hasNext()) {
            // The copy holds a clone of each element rather than the original
            // elements.
            elementList.add(it.next().clone());
        }
        return elementList;
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // The builder is borrowed from jsoup's shared pool, and releaseBuilder returns it while
        // yielding the string; an empty list gives an empty string. A newline goes in only once
        // the builder holds text, so a leading element with empty outer HTML adds no separator.
        StringBuilder builder = org.jsoup.internal.StringUtil.borrowBuilder();
        Iterator<Element> it = iterator();
        while (it.hasNext()) {
            Node next = it.next();
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(next.outerHtml());
        }
        return org.jsoup.internal.StringUtil.releaseBuilder(builder);
    }

    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }

    public ElementList(List<Element> list) {
        super(list);
    }
}
