/*
 * Holds one label string with two integer attributes, priority and level.
 */
package Nothing;

public final class LabelEntry {
   public String label;
   public int priority;
   public int level;
}
