/*
 * Fetches the RemoteStateListener from StartPathTest twice to show both calls return one shared
 * CMSRemoteStateDispatcher. It feeds that listener three updates under the same key and reads the
 * entries held by its project's dispatcher. The two APP updates for badge collapse to the later
 * one, while the PROJECT update with the same key is kept apart, so two entries remain.
 */
package com.allevan.core.remotestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.main.StartPathTest;
import app.remotestate.RemoteStateListener;

import java.util.List;

import kotlinx.serialization.json.JsonElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The remote state listener the start binds: updated entries wait in their project's dispatcher, the latest per key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RemoteStateListenerTest {
    @Test
    public void anUpdatedEntryReplacesTheOneUnderItsKey() {
        CMSRemoteStateDispatcher listener = (CMSRemoteStateDispatcher) StartPathTest.get(RemoteStateListener.class);
        assertSame(listener, StartPathTest.get(RemoteStateListener.class));
        RemoteStateEntry latest = new RemoteStateEntry("badge", JsonElementKt.JsonPrimitive("gold"), RemoteStateEntry.Domain.APP, false);
        listener.onEntryUpdated(new RemoteStateEntry("badge", JsonElementKt.JsonPrimitive("silver"), RemoteStateEntry.Domain.APP, false));
        listener.onEntryUpdated(latest);
        // Same key but another domain, so it adds an entry instead of replacing the APP one.
        listener.onEntryUpdated(new RemoteStateEntry("badge", null, RemoteStateEntry.Domain.PROJECT, true));

        // Dispatchers are mapped by project id, and the listener's own project selects the one
        // these updates went to.
        List<RemoteStateEntry> entries = listener.getDispatchers().get(listener.getProjectInfo().getId()).getEntries();
        assertEquals(2, entries.size());
        // assertSame shows the kept APP entry is the very object passed last.
        assertSame(latest, entries.stream().filter(e -> e.getDomain() == RemoteStateEntry.Domain.APP).findFirst().get());
    }
}
