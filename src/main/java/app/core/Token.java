/*
 * Wraps one token string as a value object. Equality, hash code and text form all depend only on
 * that string, and a null token equals only another null token.
 */
package app.core;

import com.google.android.gms.common.internal.Objects;

public final class Token
{

    public final String token;

    public Token(String s)
    {
        token = s;
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof Token))
        {
            return false;
        } else
        {
            Token other = (Token)obj;
            return Objects.equal(token, other.token);
        }
    }

    public final int hashCode()
    {
        return Objects.hashCode(new Object[] {
            token
        });
    }

    public final String toString()
    {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
