package com.yixia.mars.wrapper.remote;

/**
 * AIDL interface, in the Java form the aidl tool generates.
 */
public interface IService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.yixia.mars.wrapper.remote.IService {
        private static final java.lang.String DESCRIPTOR = "com.yixia.mars.wrapper.remote.IService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.yixia.mars.wrapper.remote.IService interface,
         * generating a proxy if needed.
         */
        public static com.yixia.mars.wrapper.remote.IService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.yixia.mars.wrapper.remote.IService))) {
                return ((com.yixia.mars.wrapper.remote.IService) iin);
            }
            return new com.yixia.mars.wrapper.remote.IService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(descriptor);
                    com.yixia.mars.wrapper.remote.ITaskWrapper _arg0;
                    _arg0 = com.yixia.mars.wrapper.remote.ITaskWrapper.Stub.asInterface(data.readStrongBinder());
                    int _result = this.send(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPushFilter: {
                    data.enforceInterface(descriptor);
                    com.yixia.mars.wrapper.remote.IPushFilter _arg0;
                    _arg0 = com.yixia.mars.wrapper.remote.IPushFilter.Stub.asInterface(data.readStrongBinder());
                    this.setPushFilter(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(descriptor);
                    com.yixia.mars.wrapper.remote.ICallback _arg0;
                    _arg0 = com.yixia.mars.wrapper.remote.ICallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_connection: {
                    data.enforceInterface(descriptor);
                    java.lang.String[] _arg0;
                    _arg0 = data.createStringArray();
                    int[] _arg1;
                    _arg1 = data.createIntArray();
                    com.yixia.mars.wrapper.remote.ITaskWrapper _arg2;
                    _arg2 = com.yixia.mars.wrapper.remote.ITaskWrapper.Stub.asInterface(data.readStrongBinder());
                    this.connection(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.yixia.mars.wrapper.remote.IService {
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
            public int send(com.yixia.mars.wrapper.remote.ITaskWrapper taskWrapper) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((taskWrapper != null)) ? (taskWrapper.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPushFilter(com.yixia.mars.wrapper.remote.IPushFilter filter) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((filter != null)) ? (filter.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setPushFilter, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCallback(com.yixia.mars.wrapper.remote.ICallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connection(java.lang.String[] hosts, int[] ports, com.yixia.mars.wrapper.remote.ITaskWrapper token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(hosts);
                    _data.writeIntArray(ports);
                    _data.writeStrongBinder((((token != null)) ? (token.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_connection, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setPushFilter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_connection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public int send(com.yixia.mars.wrapper.remote.ITaskWrapper taskWrapper) throws android.os.RemoteException;

    public void setPushFilter(com.yixia.mars.wrapper.remote.IPushFilter filter) throws android.os.RemoteException;

    public void setCallback(com.yixia.mars.wrapper.remote.ICallback callback) throws android.os.RemoteException;

    public void connection(java.lang.String[] hosts, int[] ports, com.yixia.mars.wrapper.remote.ITaskWrapper token) throws android.os.RemoteException;
}
