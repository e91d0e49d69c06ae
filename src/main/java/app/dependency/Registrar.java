package app.dependency;

/** The name DependencyContainer implements app.registry.Registrar under. */
public interface Registrar extends app.registry.Registrar {
}
