/*
 * Declares a store of token entries keyed by a service string, with a per-service allowed flag
 * that is set through setFlag. Entry holds one token, its scopes, payload and extras, and the
 * times used to decide whether it needs a refresh or has expired.
 */
package auth;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface TokenStore {

    void initialize();


    void put(String service, Entry entry);


    Entry get(String service);

    void setFlag(String service, boolean allowed);

    class Entry {
        public String token;

        public long createdTime;

        public long updatedTime;

        /**
         * The time after which {@link #needsRefreshAt(long) needsRefreshAt} returns true.
         */
        public long refreshTime;

        /**
         * The time after which {@link #isExpiredAt(long) isExpiredAt} returns true.
         */
        public long expiryTime;

        public List scopes;


        public byte[] payload;

        /**
         * Starts as the immutable empty map, so a caller has to assign a new map before adding
         * extras; putting into the default one throws UnsupportedOperationException.
         */
        public Map extras = Collections.emptyMap();

        public boolean isExpired() {
            return isExpiredAt(System.currentTimeMillis());
        }

        /**
         * The comparison is strict, so an entry whose expiryTime equals the given time is not yet
         * expired.
         */
        boolean isExpiredAt(long timeInMillis) {
            return expiryTime < timeInMillis;
        }

        boolean needsRefreshAt(long timeInMillis) {
            return refreshTime < timeInMillis;
        }
    }
}
