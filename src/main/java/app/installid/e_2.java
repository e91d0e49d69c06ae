package app.installid;

import com.google.firebase.installations.FirebaseInstallationsApi;

/** Joins com.google.firebase.installations.FirebaseInstallationsApi. */
public interface e_2 extends FirebaseInstallationsApi {
}
