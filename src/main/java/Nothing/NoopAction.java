package Nothing;

// An option that only lets the dialog close by itself.
final class NoopAction implements ActionCallback {
   public final void execute() {
   }
}
