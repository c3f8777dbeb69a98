/*
 * Merges several element evaluators into one test: the And form needs every condition to match and
 * the Or form needs at least one. Conditions live in the shared evaluators list, and count records
 * how many of them matches examines.
 */
package app.html.select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Element;

public abstract class CombiningEvaluator extends Evaluator {

    public final ArrayList<Evaluator> evaluators = new ArrayList<>();

    /**
     * Set to evaluators.size() during construction; matches loops up to count rather than the list
     * size, so entries added later without updating count are ignored.
     */
    public int count = 0;

    public static final class AndEvaluator extends CombiningEvaluator {
        public AndEvaluator(Evaluator... conditions) {
            this(Arrays.asList(conditions));
        }

        @Override // select.Evaluator
        public final boolean matches(Element root, Element element) {
            // Checks from the last condition to the first and stops at the first failure; with no
            // conditions the loop is skipped and the element matches.
            for (int i = this.count - 1; i >= 0; i--) {
                if (!this.evaluators.get(i).matches(root, element)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final String toString() {
            return text.StringUtil.join("", this.evaluators);
        }

        public AndEvaluator(List<Evaluator> list) {
            this.evaluators.addAll(list);
            this.count = this.evaluators.size();
        }
    }

    public static final class OrEvaluator extends CombiningEvaluator {
        public OrEvaluator(Evaluator... conditions) {
            List list = Arrays.asList(conditions);
            if (this.count > 1) {
                this.evaluators.add(new AndEvaluator(list));
            } else {
                this.evaluators.addAll(list);
            }
            this.count = this.evaluators.size();
        }

        @Override // select.Evaluator
        public final boolean matches(Element root, Element element) {
            // Returns at the first condition that accepts the element; an Or built by the
            // no-argument constructor has no conditions and matches nothing.
            for (int i = 0; i < this.count; i++) {
                if (this.evaluators.get(i).matches(root, element)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            return text.StringUtil.join(", ", this.evaluators);
        }

        public OrEvaluator() {
        }
    }
}
