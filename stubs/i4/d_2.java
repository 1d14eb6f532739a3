// Stand-in for Play services' connection callbacks (an obfuscated name), only a parameter type here.
package i4;

public interface d_2 {
}
