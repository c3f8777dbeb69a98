package app.executor2;

import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor
{
	public final int mode;
	
	public PostingExecutor(int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public final void execute(Runnable command)
	{
		// Mode 0 posts the command to the main thread; any other mode runs it on the caller.
		switch (mode) {
			default:
				command.run();
				break;
			case 0:
				SingletonApplication.getInstance().postToMainThread(command);
				break;
		}
	}
}
