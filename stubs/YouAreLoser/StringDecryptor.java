// Stand-in for the code protector's string decryptor: the hidden strings stay hidden, so it decodes
// nothing and gives an empty string.
package YouAreLoser;

public class StringDecryptor {

    public static String r(byte[] data) {
        return "";
    }
}
