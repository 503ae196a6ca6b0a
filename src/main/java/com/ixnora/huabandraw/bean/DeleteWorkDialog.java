/*
 * Wraps a single URI string, passed to its only constructor and kept in a public field.
 */
package com.ixnora.huabandraw.bean;

/**
 * 点击删除
 */
public class DeleteWorkDialog {
    public String deleteUri;

    public DeleteWorkDialog(String deleteUri) {
        this.deleteUri = deleteUri;
    }
}
