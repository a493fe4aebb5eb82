// Replacement for the type of the value the lazy in t9.LazyHolder yields.
package Tc;

public class f_2 {
}
