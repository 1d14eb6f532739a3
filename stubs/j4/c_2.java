// Stand-in for Play services' client settings (an obfuscated name), only a parameter type here.
package j4;

public interface c_2 {
}
