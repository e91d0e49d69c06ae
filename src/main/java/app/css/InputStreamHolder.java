/*
 * StreamHolder subclass that keeps the given InputStream in its own field and passes null to its
 * superclass.
 */
package app.css;

import java.io.InputStream;

public class InputStreamHolder extends StreamHolder {
	
	public final InputStream stream;
	
	public InputStreamHolder(InputStream is)  {
		super(null);
		this.stream = is;
	}
	
	@Override
	public void reset(InputStream stream) {
	}
	
}
