/*
 * Runs each command synchronously on the calling thread; both switch branches call run directly.
 */
package app.executor2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{
	public final int mode;
	
	public DirectExecutor(int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public final void execute(Runnable command)
	{
		switch (mode) {
			case 1:
				command.run();
				break;
			default:
				command.run();
				break;
		}
	}
}
