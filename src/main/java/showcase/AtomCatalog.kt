/*
 * Defines the fixed catalogue of design-system atoms for the showcase as one read-only top-level
 * list, built when the file's facade class is first loaded. Every entry uses the same small atoms
 * drawable and the same description text, so entries differ only by name and, for a few, by type.
 */
package showcase

import com.fendavel.shop.R
import com.fendavel.shop.feature.design.system.model.atom.Atom

/**
 * Holds 13 entries in the listed order. Navigation, Badges, Circle Bar and Counter each appear
 * twice, so position rather than name tells entries apart. Alert passes an empty type, Button and
 * Text Input pass a type equal to their name, and the other ten leave type to the Atom
 * constructor's default.
 */
val atoms: List<Atom> =
    listOf(
        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Alert",
            descriptions = "Button is have 3 variants",
            type = ""
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Accodion",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Avatar",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Button",
            descriptions = "Button is have 3 variants",
            type = "Button"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Navigation",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Badges",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Circle Bar",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Counter",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Navigation",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Badges",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Circle Bar",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Counter",
            descriptions = "Button is have 3 variants"
        ),

        Atom(
            image = R.drawable.ic_atoms_small,
            name = "Text Input",
            descriptions = "Button is have 3 variants",
            type = "Text Input"
        )
    )
