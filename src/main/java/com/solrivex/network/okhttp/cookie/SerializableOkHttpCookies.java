/*
 * Stores an OkHttp Cookie through Java serialization by hand: both fields are transient,
 * writeObject writes the cookie's attributes one by one, and readObject rebuilds an equivalent
 * Cookie with Cookie.Builder into clientCookies.
 */
package com.solrivex.network.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private transient Cookie cookies;

    /**
     * Set only by readObject; an instance made by the constructor leaves it null.
     */
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * Prefers the rebuilt cookie, so a deserialized instance returns clientCookies, while a
     * freshly constructed one returns the cookie it was given.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

    /**
     * Requires a non-null cookie; the order of writes here is the order of reads in readObject,
     * and the two must change together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        // persistent is written last to keep the stream layout. Cookie.Builder has no setter for
        // it, so readObject uses it to decide whether to set expiresAt.
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        // Without the persistent flag expiresAt is left unset, so the rebuilt cookie is a session
        // cookie again.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // hostOnlyDomain restores the host-only flag, whereas domain() lets the cookie match
        // subdomains too.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
