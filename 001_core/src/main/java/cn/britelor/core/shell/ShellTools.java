package cn.britelor.core.shell;

import cn.britelor.core.tool.Tools;

import java.io.ByteArrayOutputStream;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteWatchdog;
import org.apache.commons.exec.PumpStreamHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShellTools {
	
	private static Logger log = LoggerFactory.getLogger(ShellTools.class);
	/**
	 * 
	 * @param shpath   xxx.sh
	 * @param args
	 * @throws Exception
	 */
	public static String exec(String shpath, String... args) throws Exception {
		 CommandLine cmdLine = new CommandLine("bash");  
		 cmdLine.addArgument(shpath);
		 for (String arg : args) {
		 	cmdLine.addArgument(arg);
		 }
		return executeShell(cmdLine);
	}

	public static String executeShell(CommandLine commandLine) throws Exception {
		ByteArrayOutputStream outputStream = null;
		try {	
			// Commas are stripped from the logged form only; the command run keeps them.
			log.debug("执行脚本命令:{}", commandLine.toString().replaceAll(",", ""));
			// Only hosts whose os.name contains "Linux" may run scripts, since the command starts
			// bash.
			if (!System.getProperty("os.name").contains("Linux")) {
				throw new Exception(Tools.toStrings("此操作系统[{}]不支持shell脚本命令", System.getProperty("os.name")));
			}
			outputStream = new ByteArrayOutputStream();
			// Three minutes: 3 × 60 × 1000 = 180000 ms before the process is killed.
			ExecuteWatchdog watchdog = new ExecuteWatchdog(3*60*1000L);
			
			
			// Stdout and stderr both go into the one buffer.
			PumpStreamHandler streamHandler = new PumpStreamHandler(outputStream);
			DefaultExecutor executor = new DefaultExecutor();
			
			//setting default exit value
			executor.setExitValue(0);
			
			//set watchdog & streamHandler
			executor.setWatchdog(watchdog);
			executor.setStreamHandler(streamHandler);
			
			// With exit value 0 set, any other exit code makes execute throw, so the isFailure
			// branch is reached only if that changes.
			int temp = executor.execute(commandLine);
			//judge whether execute failed or not
			if (executor.isFailure(temp)) {
				watchdog.killedProcess(); //检查进程是否被看门狗终止
		 	}
			byte[] buf = outputStream.toByteArray();
			log.debug("控制台输出:{}", new String(buf));
			// Decoded with the platform default charset.
			return new String(buf);
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}
}
