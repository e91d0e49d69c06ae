package deferred

/**
 * The service DefaultRouteNavigator is handed unresolved (through a BindingFactory), so that it is
 * only looked up once the session asks for it.
 */
interface DeferredService
