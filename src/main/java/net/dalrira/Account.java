/*
 * A plain holder of the account's three strings, with getters and setters and no checks. It
 * declares no serialVersionUID, so the JVM derives one from the class's shape.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The signed-in account: user name, password and the session token the servers hand out.
 */
public class Account implements Serializable {
    private String username;
    private String password;
    private String token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
