/*
 * Two callbacks for a dialog's outcome, one for confirm and one for cancel.
 */
package com.zq.common.update;

public interface IAlertDialogResult {
    void ResultOK();

    void ResultCancel();
}
