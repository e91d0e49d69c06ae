package gj;

/**
 * Stand-in for an unidentified minified library class: a node of the graph walk that json/FilePermissionUtil
 * (cl.a_2.c_2) takes part in. a() gives the part of the node whose g() lists its neighbours.
 */
public interface b_2 {
    Part a();

    interface Part {
        Iterable g();
    }
}
