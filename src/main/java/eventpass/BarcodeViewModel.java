/*
 * View model for the event pass screen. It reads the project storage held by the injected
 * substitutor and exposes the registration id and first name as one combined flow of
 * BarcodeViewData, a value type that is compared and hashed by both strings.
 */
package eventpass;

import androidx.lifecycle.ViewModel;

import app.localstorage.LocalStorageUrlSubstitutor;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import storage.AppStorage;
import app.text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeViewModel extends ViewModel {
   /**
    * Only its projectStorage is used, as the store that AppStorage reads.
    */
   public final LocalStorageUrlSubstitutor repository;

   public BarcodeViewModel(LocalStorageUrlSubstitutor repository) {
      this.repository = repository;
   }

   /**
    * The pass as the screen shows it, again on each change: the registration id the pass stands for
    * as the barcode value, and the attendee's first name (either empty while not stored).
    */
   public final Flow<BarcodeViewData> getBarcodeData() {
      AppStorage storage = new AppStorage(this.repository.projectStorage);
      // combine first emits once both source flows have emitted, then again whenever either one
      // changes, pairing the new value with the latest value of the other.
      return FlowKt.combine(storage.registrationId().getFlow(), storage.firstName().getFlow(), new BarcodeDataContinuation(null));
   }

   public static final class BarcodeViewData {
      /**
       * Unlike the first name this field can be reassigned; since equals and hashCode read it,
       * changing it while the object is in a hash set breaks lookups.
       */
      public String barcodeValue;
      public final String userFirstName;

      public BarcodeViewData(String barcodeValue, String userFirstName) {
         this.barcodeValue = barcodeValue;
         this.userFirstName = userFirstName;
      }

      @Override
      public String toString() {
         return StringBuilders.appendAndBuild(androidx.activity.c_2.a("BarcodeViewData(barcodeValue=").append(this.barcodeValue)
               .append(", userFirstName="), this.userFirstName, ')');
      }

      @Override
      public int hashCode() {
         // The barcode hash times 31 plus the name hash; both fields must be non-null or this
         // throws.
         int result = this.barcodeValue.hashCode() * 31;
         return this.userFirstName.hashCode() + result;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof BarcodeViewData)) {
            return false;
         } else {
            BarcodeViewData data = (BarcodeViewData)other;
            if(Intrinsics.areEqual(this.barcodeValue, data.barcodeValue) && Intrinsics.areEqual(this.userFirstName, data.userFirstName)) {
               return true;
            } else {
               return false;
            }
         }
      }
   }
}
