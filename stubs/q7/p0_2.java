// Stand-in for an obfuscated Firebase Auth type, only a parameter type here.
package q7;

public class p0_2 {
}
