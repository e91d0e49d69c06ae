package x1;

import com.google.android.datatransport.TransportFactory;

/** Joins com.google.android.datatransport.TransportFactory. */
public interface g_2 extends TransportFactory {
}
