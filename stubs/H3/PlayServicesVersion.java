// Stand-in for Play services' version constants (the minimum services version the app asks for).
package H3;

public class PlayServicesVersion {
    public static final int a = 12451000;
}
