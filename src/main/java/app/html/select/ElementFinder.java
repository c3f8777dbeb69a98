/*
 * Searches the subtree under a start node for the first element an evaluator accepts. The search
 * root and the result are kept in fields that each call overwrites, so one finder serves one
 * search at a time. A depth counter keeps the walk from climbing above the start node's level.
 */
package app.html.select;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class ElementFinder {

    public Element root = null;

    public Element match = null;
    public final Evaluator evaluator;

    public ElementFinder(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    // Depth-first walk from start; stops at the first element the evaluator accepts.
    public final Element findFirstMatch(Element rootElement, Element start) {
        this.root = rootElement;
        // Cleared before each walk so that a call finding nothing returns null rather than an
        // earlier match.
        this.match = null;
        Node node = start;
        int depth = 0;
        while (true) {
            if (node == null) {
                break;
            }
            int action = 1;
            if (!(node instanceof Element)) {
                action = 1;
            } else if (this.evaluator.matches(this.root, (Element) node)) {
                this.match = (Element) node;
                action = 5;
            }
            if (action == 5) {
                break;
            }
            // Only when action is 1 and f() is positive does the walk step down to the first entry
            // of k() and raise depth. Otherwise it moves on through r(), first climbing through X
            // while r() is null and depth is above zero.
            if (action != 1 || node.f() <= 0) {
                while (node.r() == null && depth > 0) {
                    if (action == 1 || action == 2) {
                        action = 1;
                    }
                    Node parent = node.X;
                    depth--;
                    if (action == 4) {
                        node.z();
                    }
                    node = parent;
                    action = 1;
                }
                if (action == 1 || action == 2) {
                    action = 1;
                }
                // Coming back to start means the whole subtree was visited without a match, so the
                // walk ends with match still null.
                if (node == start) {
                    break;
                }
                Node next = node.r();
                if (action == 4) {
                    node.z();
                }
                node = next;
            } else {
                node = (Node) node.k().get(0);
                depth++;
            }
        }
        return this.match;
    }
}
