/*
 * Runs a bash script with arguments through commons-exec and returns what the process printed.
 * exec builds the command line "bash <script> <args...>" and hands it to executeShell.
 * executeShell refuses to run on non-Linux systems, limits the run with a watchdog, captures the
 * output into one buffer, and closes that buffer in every case.
 */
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

	public static String exec(String shpath, String... args) throws Exception {
		CommandLine cmdLine = new CommandLine("bash");
		cmdLine.addArgument(shpath);
		for (String arg : args) {
			cmdLine.addArgument(arg);
		}
		return executeShell(cmdLine);
	}

	public static String executeShell(CommandLine commandLine) throws Exception {
		// 创建输出流存放执行命令后进程的正常输出内容和错误内容
		ByteArrayOutputStream outputStream = null;
		try {
			// Commas are stripped from the command text only for this debug log line; the command
			// that runs is unchanged.
			log.debug("执行脚本命令:{}", commandLine.toString().replaceAll(",", ""));
			// 如果当前操作系统不是linux，就抛出异常
			if (!Tools.isLinuxOS()) {
				throw new Exception(Tools.toStrings("此操作系统[{}]不支持shell脚本命令", System.getProperty("os.name")));
			}
			outputStream = new ByteArrayOutputStream();
			// 创建拦截器以便处理超时情况
			ExecuteWatchdog watchdog = new ExecuteWatchdog(3 * 60 * 1000);

			// One stream receives both standard output and standard error, so the returned text
			// mixes the two.
			PumpStreamHandler streamHandler = new PumpStreamHandler(outputStream);

			DefaultExecutor executor = new DefaultExecutor();
			// Only exit code 0 counts as success; with commons-exec, any other code makes execute
			// throw instead of returning.
			executor.setExitValue(0);
			executor.setWatchdog(watchdog);
			executor.setStreamHandler(streamHandler);
			int exitValue = executor.execute(commandLine);
			if (executor.isFailure(exitValue)) {
				watchdog.killedProcess();
			}
			byte[] buf = outputStream.toByteArray();
			// The bytes are decoded with the platform default charset.
			String result = new String(buf);
			log.debug("控制台输出:{}", result);
			return result;
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}
}
