package com.welvemex.applibs;

/**
 * This class inner reference RegistrationConst defined values
 */
class RegistrationConst {

    /**
     * 86400000 ms is 24 hours, the fallback for getRegisterInterval.
     */
    protected static final long REGISTER_INTERVAL_DEFAULT = 86400000;
    protected static final int CONNECT_TIMEOUT = 30000;
    protected static final int READ_TIMEOUT = 30000;
}
