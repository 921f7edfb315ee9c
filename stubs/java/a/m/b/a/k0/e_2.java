// Stand-in for ExoPlayer's DefaultExtractorsFactory (2.9-era API, not served here).
package a.m.b.a.k0;

public class e_2 implements i_2 {
}
