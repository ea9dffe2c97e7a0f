/*
 * Immutable value holding a token, its expiration timestamp and a response code, compared and
 * hashed by all three fields. defaultBuilder separately returns a builders.RequestBuilder
 * constructed with 14, with its delayMillis set to 0.
 */
package net.brimeza;

public final class TokenResult{
    public static builders.RequestBuilder defaultBuilder(){
        builders.RequestBuilder bu = new builders.RequestBuilder(14);
        bu.delayMillis = 0L;
        return bu;
    }

    public TokenResult(String token, long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.expirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            // A null field equals only a null field, and the timestamp is compared by value.
            return (this.token == null ? that.token == null : this.token.equals(that.token))
                    && this.expirationTimestamp == that.expirationTimestamp
                    && (this.responseCode == null ? that.responseCode == null : this.responseCode.equals(that.responseCode));
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash. The fields are
        // the same ones equals compares, so equal results share a hash.
        h$ *= 1000003;
        h$ ^= (token == null) ? 0 : token.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high half into its low half, so
        // both halves affect the hash.
        h$ ^= (int) (this.expirationTimestamp >>> 32 ^ this.expirationTimestamp);
        h$ *= 1000003;
        h$ ^= (responseCode == null) ? 0 : responseCode.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "TokenResult{"
                + "token=" + token
                + ", "
                + "tokenExpirationTimestamp=" + expirationTimestamp
                + ", "
                + "responseCode=" + responseCode
                + "}";
    }
    public final String token;

    public final long expirationTimestamp;

    public final ResponseCode responseCode;

}
