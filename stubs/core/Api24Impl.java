// Stand-in for the support library's implementation used from API 24 on.
package core;

public class Api24Impl {
}
