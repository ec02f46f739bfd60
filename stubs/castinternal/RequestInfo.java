// Stand-in for the cast library's extra information on a completed media request.
package castinternal;

public class RequestInfo {
}
