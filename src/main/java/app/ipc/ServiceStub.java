/*
 * A Binder that is its own local interface and routes incoming transactions by kind. Codes above
 * 16777215, Binder's last user call code, go to Binder's own handling first, while lower codes
 * must carry this stub's descriptor. Kind 0 then dispatches to handleTransaction and every other
 * kind to handleTransactionKind, which returns false for kind 1.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {

    public final int kind;

    public ServiceStub(String descriptor, int kind) {
        this.kind = kind;
        // Registers this object under the descriptor, so queryLocalInterface and
        // getInterfaceDescriptor find it.
        this.attachInterface(this, descriptor);
        }
    public boolean handleTransactionKind(int code, Parcel data, Parcel reply, int flags) {
        switch (this.kind) {
            default : throw null;
            case 1 : return false;
        }
    }
    @Override
    public final IBinder asBinder() {
            return this;
        }
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            // A high code that Binder does not handle falls through to the kind's handler without
            // the descriptor check.
            default : if (code > 16777215) {
                if (super.onTransact(code, data, reply, flags)){
                    return true;
                }
            } else {
                data.enforceInterface(this.getInterfaceDescriptor());
            }
            return this.handleTransactionKind(code, data, reply, flags);
            case 1 : if (code > 16777215) {
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } else {
                data.enforceInterface(this.getInterfaceDescriptor());
            }
            return this.handleTransactionKind(code, data, reply, flags);
            case 0 : if (code > 16777215) {
                if (super.onTransact(code, data, reply, flags)){
                    return true;
                }
            } else {
                data.enforceInterface(this.getInterfaceDescriptor());
            }
            return this.handleTransaction(code, data, reply, flags);
        }
    }
}
