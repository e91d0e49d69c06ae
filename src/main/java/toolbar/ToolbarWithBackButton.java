/*
 * Toolbar subclass that can be inflated from layout XML through its context-and-attributes
 * constructor. It exposes defaultMode as the constant 0.
 */
package toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public class ToolbarWithBackButton extends Toolbar {
   public static final int defaultMode = 0;

   public ToolbarWithBackButton(Context context, AttributeSet attrs) {
      super(checkedContext(context), attrs);
   }

   // Checks the context before the Toolbar constructor runs.
   private static Context checkedContext(Context context) {
      // A null context throws here, naming context.
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }
}
