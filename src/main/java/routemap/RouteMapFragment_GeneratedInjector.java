package routemap;

/**
 * Hilt injector entry for RouteMapFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface RouteMapFragment_GeneratedInjector {
}
