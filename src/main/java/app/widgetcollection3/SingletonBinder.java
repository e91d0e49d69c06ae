package app.widgetcollection3;

import pi.p;

import qi.j_2;

public final class SingletonBinder extends j_2 implements p {
    public static final SingletonBinder INSTANCE = new SingletonBinder();

    public SingletonBinder() {
        super(2);
    }

    /**
     * Creates the holder with no dependencies; WidgetModule registers this under a SINGLETON
     * binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        return new WidgetCollectionConfigurationHolder();
    }
}
