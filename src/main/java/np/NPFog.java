/*
 * Transforms an integer by XORing it with every entry of a fixed table.
 */
package np;

public class NPFog {
    static int[] EM = new int[]{0, 397, 1, 0, 1};

    public static int d(int n) {
        for (int i = EM.length - 1; i >= 0; --i) {
            // XOR order does not change the result, and zero entries leave n unchanged.
            n ^= EM[i];
        }
        return n;
    }
}
