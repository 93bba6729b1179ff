/*
 * Tests DryRun's conversion of size values to gigabytes, both in-process through main and getGB,
 * and its error exits by running it in a separate JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DryRunTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void convertsStatsFile() throws Exception {
		File stats = folder.newFile("stats.txt");
		Files.writeString(stats.toPath(), "a 2g 2048m\n\n  b   1572864\t1g\nc 1g 3fr\n \n");
		// main writes stat_GB.txt to the working directory rather than beside the input, so the
		// finally block deletes it.
		File out = new File("stat_GB.txt");
		try {
			DryRun.main(new String[] {stats.getPath()});
			// Blank lines and the c line with unparsable 3fr are expected to be dropped; b's bare
			// 1572864 yields 1572864 / 1048576 = 1.5.
			assertEquals(List.of("a 2 2", "b 1.5 1"), Files.readAllLines(out.toPath()));
		} finally {
			out.delete();
		}
	}
	
	@Test
	public void getGBRules() {
		assertEquals("3", DryRun.getGB("3g"));
		assertEquals("0.5", DryRun.getGB("512m"));
		assertEquals("2", DryRun.getGB("2097152"));
		assertNull(DryRun.getGB("2gfr"));
	}
	
	@Test
	public void errorExits() throws Exception {
		assertEquals("255 No parameters passed", run());
		assertEquals("254 No Such file exists", run(new File(folder.getRoot(), "missing.txt").getPath()));
	}
	
	private static String run(String... args) throws Exception {
		// A child JVM on the same classpath is needed because the error paths end the process with
		// exit codes 255 and 254, which would otherwise stop the test run.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "DryRun"));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes()).trim();
		return process.waitFor() + " " + output;
	}
}
