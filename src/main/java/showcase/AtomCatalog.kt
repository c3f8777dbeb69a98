package showcase

import com.fendavel.shop.R
import com.fendavel.shop.feature.design.system.model.atom.Atom

/**
 * Only Button and Text Input pass a showcase equal to their title, and Alert passes one too; the
 * other entries take Atom's default. Every entry uses the same icon and description. Titles are
 * not unique: Navigation, Badges, Circle Bar and Counter each appear twice, so a title alone does
 * not pick out one entry.
 */
val atoms: List<Atom> =
    listOf(
        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Alert",
            description = "Button is have 3 variants",
            showcase = ""
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Accodion",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Avatar",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Button",
            description = "Button is have 3 variants",
            showcase = "Button"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Navigation",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Badges",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Circle Bar",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Counter",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Navigation",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Badges",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Circle Bar",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Counter",
            description = "Button is have 3 variants"
        ),

        Atom(
            icon = R.drawable.ic_atoms_small,
            title = "Text Input",
            description = "Button is have 3 variants",
            showcase = "Text Input"
        )
    )
