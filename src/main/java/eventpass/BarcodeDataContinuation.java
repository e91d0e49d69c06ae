/*
 * Combines the latest registration id and first name into one BarcodeViewData, turning a null
 * value into an empty string so the view data never holds null. invoke stores both values on a
 * fresh instance and runs the body at once, with no suspension point.
 */
package eventpass;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(
   c = "com.allevan.pelvalia.eventpass.EventPassViewModel$getBarcodeData$1",
   f = "EventPassViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BarcodeDataContinuation extends SuspendLambda implements Function3 {
   public Object barcodeValue;
   public Object userFirstName;

   public BarcodeDataContinuation(Continuation<? super BarcodeDataContinuation> continuation) {
      super(3, (Continuation)continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      String barcode = (String)this.barcodeValue;
      String firstName = (String)this.userFirstName;
      // For example, a stored id "A1" with no first name yet gives BarcodeViewData("A1", "").
      if(barcode == null) {
         barcode = "";
      }

      if(firstName == null) {
         firstName = "";
      }

      return new BarcodeViewModel.BarcodeViewData(barcode, firstName);
   }

   @Override
   public Object invoke(Object barcodeValue, Object userFirstName, Object continuation) {
      BarcodeDataContinuation lambda = new BarcodeDataContinuation((Continuation)continuation);
      // An argument that is not a String throws ClassCastException here.
      lambda.barcodeValue = (String)barcodeValue;
      lambda.userFirstName = (String)userFirstName;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }
}
