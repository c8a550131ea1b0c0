// Stand-in for the Easemob chat SDK's EaseMobException: thrown e.g. when a message lacks an asked attribute.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
