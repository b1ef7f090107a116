/*
 * Base for importers that load chart data into a chart, or into one preset target series, from a
 * file, path or stream. The file and path overloads wrap the file in a buffered stream and pass it
 * to open(InputStream), which does nothing here and is overridden by readers such as XMLImport.
 */
package com.talverex.teechart.imports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.styles.Series;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DataImportFormat {
	protected BufferedInputStream stream;
	
	protected IBaseChart chart;	
	/**
	 * When set, importers fill this existing series instead of creating new ones.
	 */
	protected Series series;
	
	public DataImportFormat() {
	}
	
	public DataImportFormat( IBaseChart chart) {
		this();
		this.chart=chart;
	}
	
	public DataImportFormat( IBaseChart chart, Series series) {
		this(chart);		
		this.series=series;
	}
	
	public void open( File file) throws FileNotFoundException, IOException, ClassNotFoundException {
		open( file.getPath() );
	}
	
	public void open( InputStream stream) throws IOException, ClassNotFoundException {
	}
	
	public void open( String file) throws FileNotFoundException, IOException, ClassNotFoundException  {		
		open( new BufferedInputStream( new FileInputStream( file ) ) );
	}
}
