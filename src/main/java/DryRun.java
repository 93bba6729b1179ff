import java.io.File;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Scanner;

public class DryRun {

	static DecimalFormat format = new DecimalFormat("#.##");
		
	
	// Converts a size with a "g" or "m" suffix, or a plain number in kilobytes, to gigabytes.
	// Returns null for values containing "fr".
	public static String getGB(String data) {
		
		// Checked before the suffix tests, so a value containing "fr" is skipped even if it also
		// contains "g" or "m".
		if(data.contains("fr"))
			return null;
		if(data.contains("g"))
			data = data.substring(0,data.length()-1);
		else if(data.contains("m")) {
			// 1024 megabytes per gigabyte, so "2048m" becomes "2".
			float value = Float.parseFloat(data.substring(0,data.length()-1)) / 1024;
			data = format.format(value);
		}
		else {
			// Unsuffixed values are kilobytes, so 1048576 kB per gigabyte; "1572864" becomes
			// "1.5".
			float value = Float.parseFloat(data) / 1048576;
			data = format.format(value);
		}
		
		return data;
	}
	
	
	public static void main(String[] args) throws Exception {
		
		if(args.length == 0) {
			System.out.println("No parameters passed");
			System.exit(-1);
		}
		
		File file = new File(args[0]);
		if(!file.exists()) {
			System.out.println("No Such file exists");
			System.exit(-2);
		}
		
		Scanner input = new Scanner(file);
		
		PrintWriter write = new PrintWriter(new File("stat_GB.txt"));

		String entry;
		while(input.hasNextLine()){
			
			// Collapsing whitespace runs lets split give one field per column; blank lines are
			// skipped, and any other line with fewer than three fields throws.
			entry = input.nextLine().trim().replaceAll("\\s+", " ");
			if(entry.isEmpty())
				continue;
			
			String[] arr = entry.split(" ");
			
			arr[1] = getGB(arr[1]);
			arr[2] = getGB(arr[2]);
			
			// Lines where either size is marked "fr" are dropped from the output.
			if(arr[1] == null || arr[2] == null)
				continue;
			
			write.println(arr[0] + " " + arr[1] + " " + arr[2]);
			
		}
		
		input.close();
		write.close();
		System.out.println("Converted");
		
	}
}
