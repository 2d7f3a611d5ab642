/*
 * Holds one stored account's details as a Serializable bean. The list adapter shows the nickname
 * when it is set, and the account otherwise. It compares the user ID with AppConfig.user to decide
 * whether the row shows its check image.
 */
package com.ralvalix.clez.accoutlist;

import java.io.Serializable;

public class AccountData implements Serializable{
    /**
     * The row ID has a setter but no getter, so it can be written here but not read back through
     * this class.
     */
    private Integer rowId;

    private String account;

    private String nickname;

    private String displayName;

    private String userId;

    private String password;

    private String token;

    public final String getAccount() {
        return account;
    }

    public final void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
