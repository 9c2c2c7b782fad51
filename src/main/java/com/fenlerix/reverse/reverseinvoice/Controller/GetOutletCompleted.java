/*
 * Callback that GlobalFunctionsController invokes when one of its asynchronous tasks finishes.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

public interface GetOutletCompleted {
        void onTaskCompleted();
}
