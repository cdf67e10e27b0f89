/*
 * Click listener that closes the given AlertDialog. Both switch branches run the same steps, so
 * kind has no effect on behaviour.
 */
package app.di;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
  public final int kind;
  public final androidx.appcompat.app.AlertDialog alert;

  public DialogDismissClickListener(androidx.appcompat.app.AlertDialog alert, int kind) {
    this.kind = kind;
    this.alert = alert;
  }

  @Override
  public void onClick(final View view) {
    switch (kind) {
      case 0: {
        final androidx.appcompat.app.AlertDialog $alert = alert;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($alert, "$alert");
        // The isShowing check means a tap that arrives after the dialog has already closed does
        // nothing.
        if ($alert.isShowing()) $alert.dismiss();
      } break;

      default: {
        final androidx.appcompat.app.AlertDialog $alert = alert;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($alert, "$alert");
        if ($alert.isShowing()) $alert.dismiss();
      } break;
    }
  }
}
