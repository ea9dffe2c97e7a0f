/*
 * Receives incoming Binder transactions for the "android.support.customtabs.ICustomTabsCallback"
 * descriptor, reads each call's arguments from the request parcel and hands them to the concrete
 * subclass, which the code casts to p.d_2. Codes 2 through 6 carry notifications with empty
 * replies. For those, a runnable holding the arguments is posted through field a rather than run
 * inline, and only when field b is non-null. Code 7 is the one call that returns data: it invokes
 * b directly and writes the returned Bundle into the reply. Codes 2 through 7 all write the
 * no-exception header before any reply data.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import l.j_2;

/**
 * The subclass this is cast to must be p.d_2, so any other subclass fails with ClassCastException
 * on the first callback transaction.
 */
public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle = null;
        switch (i) {
            case 2:
                // enforceInterface throws SecurityException when the caller's interface token
                // differs from this descriptor, so a caller using another interface never reaches
                // the reads below.
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                int readInt = parcel.readInt();
                // An int flag comes before each optional Bundle; zero means the sender wrote null,
                // so bundle stays null and no Bundle is read.
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                p.d_2 customTabsCallbackImpl = (p.d_2) this;
                // When b is null the call is dropped, but the reply still reports success.
                if (customTabsCallbackImpl.b != null) {
                    customTabsCallbackImpl.a.post(new b.d_2(customTabsCallbackImpl, readInt, bundle, 3));
                }
                parcel2.writeNoException();
                return true;
            case 3:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String readString = parcel.readString();
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                p.d_2 customTabsCallbackImpl2 = (p.d_2) this;
                if (customTabsCallbackImpl2.b != null) {
                    // Codes 3 and 5 both build a p.b_2 runnable; only the last argument, 0 here
                    // and 1 for code 5, tells them apart.
                    customTabsCallbackImpl2.a.post(new p.b_2(customTabsCallbackImpl2, readString, bundle, 0));
                }
                parcel2.writeNoException();
                return true;
            case 4:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                p.d_2 customTabsCallbackImpl3 = (p.d_2) this;
                if (customTabsCallbackImpl3.b != null) {
                    customTabsCallbackImpl3.a.post(new j_2(1, customTabsCallbackImpl3, bundle));
                }
                parcel2.writeNoException();
                return true;
            case 5:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String readString2 = parcel.readString();
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                p.d_2 customTabsCallbackImpl4 = (p.d_2) this;
                if (customTabsCallbackImpl4.b != null) {
                    customTabsCallbackImpl4.a.post(new p.b_2(customTabsCallbackImpl4, readString2, bundle, 1));
                }
                parcel2.writeNoException();
                return true;
            case 6:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                int readInt2 = parcel.readInt();
                // Reads must follow the sender's order: an int, a Uri behind its own flag, a
                // boolean sent as an int, then a Bundle behind its flag; reading out of order
                // would misalign every later value.
                Uri uri = parcel.readInt() != 0 ? (Uri) Uri.CREATOR.createFromParcel(parcel) : null;
                boolean z2 = parcel.readInt() != 0;
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                p.d_2 customTabsCallbackImpl5 = (p.d_2) this;
                if (customTabsCallbackImpl5.b != null) {
                    customTabsCallbackImpl5.a.post(new p.c_2(customTabsCallbackImpl5, readInt2, uri, z2, bundle));
                }
                parcel2.writeNoException();
                return true;
            case 7:
                parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String readString3 = parcel.readString();
                Bundle extras = parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null;
                // Unlike the other codes, this one calls b on the Binder thread itself so that its
                // result can go back in the reply.
                p.a_2 callback = ((p.d_2) this).b;
                if (callback != null) {
                    bundle = callback.extraCallbackWithResult(readString3, extras);
                }
                parcel2.writeNoException();
                // The reply mirrors the request encoding: 1 followed by the Bundle, or 0 alone for
                // null, so a null b also yields 0.
                if (bundle != null) {
                    parcel2.writeInt(1);
                    bundle.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            // A descriptor query is answered with the interface name only, without the
            // no-exception header.
            case IBinder.INTERFACE_TRANSACTION:
                parcel2.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            default:
                // Codes not handled here go to Binder's default handling.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
