/*
 * Binder interface between Statistician and PostOffice, with the calls debug, log and commitNow.
 * Stub is the service-side base: its onTransact checks the interface token, reads the arguments
 * from the Parcel and calls the implementation. Proxy is the client side: it writes the token and
 * arguments, calls transact and reads back any exception. asInterface returns the local object
 * when caller and service share a process, and a Proxy otherwise. The transaction codes and
 * argument order must match exactly in Stub and Proxy.
 */
package com.ixrorel.statistics.wrap;

public interface IPostOffice extends android.os.IInterface {


    /**
     * debug carries bit flags, log carries a level and a JSON body, and commitNow requests an
     * immediate batch upload.
     */
    void debug(int flag) throws android.os.RemoteException;
    void log(int level, String body) throws android.os.RemoteException;
    void commitNow() throws android.os.RemoteException;

    /** Default implementation for IPostOffice. */
    public static class Default implements com.ixrorel.statistics.wrap.IPostOffice {
        /**
         * The Default class has no-op methods and an asBinder() that returns null; it is meant to
         * be registered with setDefaultImpl.
         */
        @Override
        public void debug(int flag) throws android.os.RemoteException {
        }

        @Override
        public void log(int level, String body) throws android.os.RemoteException {

        }

        @Override
        public void commitNow() throws android.os.RemoteException {

        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.ixrorel.statistics.wrap.IPostOffice {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.ixrorel.statistics.wrap.IPostOffice";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object so queryLocalInterface in the same process returns it
            // directly, with no Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.ixrorel.statistics.wrap.IPostOffice interface,
         * generating a proxy if needed.
         */
        public static com.ixrorel.statistics.wrap.IPostOffice asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.ixrorel.statistics.wrap.IPostOffice))) {
                return ((com.ixrorel.statistics.wrap.IPostOffice) iin);
            }
            // The remote case: each call is marshalled through transact.
            return new com.ixrorel.statistics.wrap.IPostOffice.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * INTERFACE_TRANSACTION answers with the descriptor; any code not listed here falls
         * through to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_debug: {
                    // Throws SecurityException if the caller wrote a different interface token.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.debug(_arg0);
                    // Lets Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_log: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    // Read after the int because Proxy.log writes level first and body second.
                    String _arg1 = data.readString();
                    this.log(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_commitNow: {
                    data.enforceInterface(descriptor);
                    this.commitNow();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Wraps a binder from another process and turns each interface call into a synchronous
         * transact.
         */
        private static class Proxy implements com.ixrorel.statistics.wrap.IPostOffice {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void debug(int flag) throws android.os.RemoteException {
                // Both Parcels come from a pool and are recycled in finally on every path,
                // including exceptions.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_debug, _data, _reply, 0);
                    // If the remote did not handle the code and a default is registered, the call
                    // goes to the default and the reply is not read.
                    if ((!_status && getDefaultImpl() != null)) {
                        getDefaultImpl().debug(flag);
                        return;
                    }
                    // Rethrows an exception that the service side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void log(int level, String body) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    _data.writeString(body);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_log, _data, _reply, 0);
                    if ((!_status && getDefaultImpl() != null)) {
                        getDefaultImpl().log(level, body);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void commitNow() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_commitNow, _data, _reply, 0);
                    if ((!_status && getDefaultImpl() != null)) {
                        getDefaultImpl().commitNow();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by all proxies in the process and set once through setDefaultImpl.
             */
            public static com.ixrorel.statistics.wrap.IPostOffice sDefaultImpl;
        }

        /**
         * Consecutive codes starting at FIRST_CALL_TRANSACTION; Stub and Proxy must agree on each
         * one.
         */
        static final int TRANSACTION_debug = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_log = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_commitNow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Throws on a second call after a non-null implementation has been set. A null argument
         * sets nothing and returns false.
         */
        public static boolean setDefaultImpl(com.ixrorel.statistics.wrap.IPostOffice impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.ixrorel.statistics.wrap.IPostOffice getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
