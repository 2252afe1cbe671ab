package Nothing;

// What a menu entry, a button or a dialog option runs when chosen.
public interface ActionCallback {
   void execute();
}
