/*
 * Keeps the schedule item id set in local storage and reports each change to a remote state
 * listener as a ScheduleItemsEntry. Every method fetches the storage holder afresh from the
 * binding factory. addItem and removeItem read the current set and add or remove one id. They
 * write the new set to the persistent store and then to the mutable state, and finally notify the
 * listener.
 */
package schedule;

import androidx.appcompat.widget.k_2;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.StateFlow;

import injection.BindingFactory;

import java.util.Set;

import app.remotestate.RemoteStateListener;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StoredValue;

public final class ScheduleRepositoryImpl implements myschedule.MyScheduleManager {
   public final RemoteStateListener eventBus;
   public final BindingFactory<LocalStorageUrlSubstitutor> stateProvider;

   public ScheduleRepositoryImpl(RemoteStateListener eventBus, BindingFactory<LocalStorageUrlSubstitutor> stateProvider) {
      this.eventBus = eventBus;
      this.stateProvider = stateProvider;
   }

   @Override
   public void addItem(long id) {
      StoredValue storedIds = k_2.g(((LocalStorageUrlSubstitutor)BindingFactory.getDefault(this.stateProvider, new Object[0], null, 2)).database).scheduleIds();
      // Set plus leaves the contents unchanged when the id is already present, so {1, 2} plus 2
      // stays {1, 2}. The store is still rewritten and the listener still notified.
      Set updatedIds = SetsKt.plus(this.getIds(), id);
      storedIds.store.put(updatedIds);
      storedIds.mutableState.setValue(updatedIds);
      // The entry is built from getIds() after both writes, so it carries the set as read back
      // from storage.
      this.eventBus.onEntryUpdated(new ScheduleItemsEntry(this.getIds()));
   }

   @Override
   public Set<Long> getIds() {
      return (Set)k_2.g(((LocalStorageUrlSubstitutor)BindingFactory.getDefault(this.stateProvider, new Object[0], null, 2)).database).scheduleIds().getValue();
   }

   @Override
   public StateFlow<Set<Long>> observeIds() {
      return k_2.g(((LocalStorageUrlSubstitutor)BindingFactory.getDefault(this.stateProvider, new Object[0], null, 2)).database).scheduleIds().state;
   }

   @Override
   public void removeItem(long id) {
      StoredValue storedIds = k_2.g(((LocalStorageUrlSubstitutor)BindingFactory.getDefault(this.stateProvider, new Object[0], null, 2)).database).scheduleIds();
      // Removing an absent id leaves the set as it was, but the writes and the notification still
      // happen.
      Set updatedIds = SetsKt.minus(this.getIds(), id);
      storedIds.store.put(updatedIds);
      storedIds.mutableState.setValue(updatedIds);
      this.eventBus.onEntryUpdated(new ScheduleItemsEntry(this.getIds()));
   }
}
